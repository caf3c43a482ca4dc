/*
 * check_torque.c: a C scenario of the example component Controller (AUTOSAR 3.x and 2.1). Its
 * runnables run from 1 ms on: Read_Speed every 10 ms reads the speed, Compute_Torque every 20 ms
 * sends half of the last speed read as the torque.
 */
#include <ASim_Api.h>
#include <ASim_Generated_Api.h>

void check_torque(int id)
{
	/* no torque before the component runs */
	ASim_Check_Controller_PTorque_value(EQ, 0, __FILE__, __LINE__);
	ASim_Write_Controller_RSpeed_value(100);
	ASim_Wait(0.05);
	ASim_Check_Controller_PTorque_value(EQ, 50, __FILE__, __LINE__);
	/* the new speed is read at 51 ms, but the torque is sent again at 61 ms only */
	ASim_Write_Controller_RSpeed_value(300);
	ASim_Wait(0.005);
	ASim_Check_Controller_PTorque_value(EQ, 50, __FILE__, __LINE__);
	ASim_Wait(0.01);
	ASim_Check_Controller_PTorque_value(EQ, 150, __FILE__, __LINE__);
}
